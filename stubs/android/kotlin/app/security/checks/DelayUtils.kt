/*
 * Stand-in for the check runner of the outside app-security library: only the log tag that the
 * checks write under.
 */
package app.security.checks

object DelayUtils {
    fun tag(): String = "DelayUtils"
}
