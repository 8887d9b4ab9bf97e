// Stand-in for the ScratchView library (not served here): a plain View that the layout can hold.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScratchView extends View {
    public ScratchView(Context context, AttributeSet attrs) {
        // A bare View with no scratch layer, unlike the library's scratchable card.
        super(context, attrs);
    }
}
