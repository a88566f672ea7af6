package indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dashboard's page indicator under its pager, declared in activity_dash.
 */
public class PageIndicatorView extends View implements PageIndicator {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
