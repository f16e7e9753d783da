package com.galnotix.beautifulwallpapers;

import android.view.View;
import android.widget.Toast;

import com.b.a.a_2;

class HideAnimListener implements a_2.a_3 {
    HideAnimListener(final ToolbarScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(a_2 animation) {

    }

    @Override
    public void b(a_2 animation) {
        // Flags are cleared only here; until then ToolbarScrollListener starts no new animation.
        listener.activity.floatingView.setVisibility(View.GONE);
        MainActivity.isAnimating = false;
        MainActivity.isFloatingViewShown = false;
    }

    @Override
    public void c(a_2 animation) {
        Toast.makeText(listener.activity, "canceled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void d(a_2 animation) {

    }

    final ToolbarScrollListener listener;
}
