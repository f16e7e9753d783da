package com.galnotix.beautifulwallpapers;

import android.widget.Toast;

import com.b.a.a_2;

class ShowAnimListener implements a_2.a_3 {
    ShowAnimListener(final ToolbarScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(a_2 animation) {

    }

    @Override
    public void b(a_2 animation) {
        // Clearing isAnimating re-enables scroll handling; the next downward scroll can hide the
        // view again.
        MainActivity.isAnimating = false;
        MainActivity.isFloatingViewShown = true;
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
