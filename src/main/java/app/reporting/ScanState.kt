/*
 * Holds helpers for a scan report screen. blockAction asks the session to identify an issue and
 * hands the result to the owner's blockItem on the UI thread. ClickLinkPositioner places a link
 * once the heading has been laid out. VulnerabilityComparator orders vulnerabilities.
 * BlockCountdownTimer keeps the block button disabled with a seconds count, then either applies an
 * action or resets the block.
 */
package app.reporting

import ai.syrovio.app.security.shouldnotobfuscated.dto.VulnerabilityInfo
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.text.HtmlCompat
import core.AppContextHolder.AppHolder
import logging.AppLogger
import java.util.Locale
import java.util.concurrent.TimeUnit

suspend fun blockAction(
    id: Int, owner: ScanState,
) {
    // Any exception here, including a null session or activity hitting !!, is logged under the
    // owner's tag and not rethrown.
    try {
        AppHolder.session()!!.identifyIssue(id).also {
            // blockItem is posted to the current activity's UI thread, so a null activity ends the
            // call at this point.
            AppHolder.currentActivity()!!.runOnUiThread(Runnable {
                owner.blockItem(it)
            })

        }
    } catch (e: Exception) {
        AppLogger.logError(owner.logTag(), e.toString())
    }
}

   class ScanState: CanLogger {

    // Puts the link after the heading's last line when it fits, otherwise below the heading.
    class ClickLinkPositioner:
        ViewTreeObserver.OnGlobalLayoutListener {
        constructor(c_compt_head: TextView, c_cli_lnk: TextView, owner: ScanState, cstcl: Float, c_main     : View) : super() {
            this.c_compt_head = c_compt_head
            this.c_cli_lnk = c_cli_lnk
            this.c_main = c_main
            this.cstcl = cstcl
            this.owner = owner
        }

        private var c_compt_head: TextView? = null
        private var c_cli_lnk: TextView? = null
        private var c_main     : View? = null
        private var cstcl = 20f
        private var owner: ScanState? = null
        override fun onGlobalLayout() {
            try {
                // The listener removes itself first, so the placement runs once, on the first
                // layout pass that reaches it.
                c_compt_head!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val lineRight = c_compt_head!!.layout.getLineRight(c_compt_head!!.lineCount - 1)
                val lineTop = c_compt_head!!.layout.getLineTop(c_compt_head!!.lineCount - 1)
                val x1 = (c_compt_head!!.parent as ViewGroup).width
                val x2 = c_compt_head!!.width
                // The blank value is only written to the log.
                val blank = (x1 - x2) / 2
                // Free space right of the heading's last line, e.g. parent 1000 px, heading at 0 and
                // lineRight 700 px leave 300 px.
                val blankRight = x1 - (c_compt_head!!.x + lineRight)
                c_cli_lnk!!.text = HtmlCompat.fromHtml("<u>Click     here</u>", 0)
                AppLogger.logMessage(
                    owner?.logTag(),

                    "onGlobalLayout:  " + blankRight + "  " + c_cli_lnk!!.width + "  " + x1+" "+lineRight+"  "+blank+" ")

                    // The link drops below the heading when the free space is less than its width
                    // plus cstcl. For example, 300 px free, a 200 px link and cstcl 20 need 220
                    // px, so the link fits beside the heading.
                    if (blankRight < (c_cli_lnk!!.width)+cstcl) {
                        with(c_cli_lnk!!){
                        c_cli_lnk!!.x = c_compt_head!!.x
                        c_cli_lnk!!.y = (c_compt_head!!.y) + c_compt_head!!.height
                    }
                } else with(c_compt_head!!) {
                    // Beside the heading, the link starts cstcl px past the end of the last line
                    // and 5 px below that line's top.
                    c_cli_lnk!!.x =  x + lineRight + cstcl
                    c_cli_lnk!!.y =y + lineTop+5f
                }

                AppHolder.update()
            } catch (th: Exception) {
                AppLogger.logError(owner?.logTag(), th.toString())
            }
        }
    }

    class VulnerabilityComparator: Comparator<VulnerabilityInfo> {
        override fun compare(a: VulnerabilityInfo, b: VulnerabilityInfo): Int {
            // Because b is compared to a, the order is descending by vulnerabilityActionRequired.
            return compareValues(b.vulnerabilityActionRequired, a.vulnerabilityActionRequired)
        }
    }

    class BlockCountdownTimer(
        private val originalTxt: CharSequence?,
        private val vulnerability: VulnerabilityInfo,
        private val owner: ScanState,
        millisInFuture: Long
    ): CountDownTimer(millisInFuture, 100) {
        override fun onTick(millisUntilFinished: Long) {
            owner.c_blk_btn.isEnabled= false
            // Whole seconds are rounded up, so 2500 ms left gives toSeconds 2, plus 1, and the
            // button shows "(3)".
            owner.c_blk_btn.text= String.format(Locale.getDefault(), "%s (%d)",
                originalTxt, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1)
        }

        override fun onFinish() {
            // Vulnerabilities flagged clearDataFlag get action type 2 from the session; all others
            // reset the owner's block state.
            if(vulnerability.clearDataFlag){
                with(AppHolder.session()!!){
                    applyAction(info =vulnerability, actionType = 2)
                }
            }else {
                owner.resetBlock()
            }
        }
    }

}
