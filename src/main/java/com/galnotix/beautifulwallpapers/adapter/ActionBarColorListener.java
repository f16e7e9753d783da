/*
 * Ignores the generated palette and always paints the holder's paletteColor view with the fixed
 * action_bar_color resource.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.support.v7.graphics.Palette;

import com.galnotix.beautifulwallpapers.R;

class ActionBarColorListener implements Palette.PaletteAsyncListener {

    final SearchPaletteCallback owner;

    ActionBarColorListener(SearchPaletteCallback owner){
        this.owner = owner;
    }

    @Override
    public void onGenerated(Palette palette){
        // Holder and context are both reached through the owning SearchPaletteCallback and its
        // adapter.
        owner.holder.paletteColor.setBackgroundColor(owner.adapter.context.getResources().getColor(R.color.action_bar_color));
    }
}
