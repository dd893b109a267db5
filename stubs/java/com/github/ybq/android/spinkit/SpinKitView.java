// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit), which is not served by the
// Maven registry here. A plain indeterminate ProgressBar with the default spinner look.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
