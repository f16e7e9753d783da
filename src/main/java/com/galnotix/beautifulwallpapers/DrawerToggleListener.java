package com.galnotix.beautifulwallpapers;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Keeps the activity's drawerOpen flag in step with the two overridden callbacks.
 */
class DrawerToggleListener extends android.support.v7.a.b_2 {
   final MainActivity activity;

   DrawerToggleListener(MainActivity activity, Activity host, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
      super(host, drawerLayout, toolbar, openRes, closeRes);
      this.activity = activity;
   }

   /**
    * The superclass runs first, then drawerOpen is set to false.
    */
   @Override
   public void b(View drawerView) {
      super.b(drawerView);
      activity.drawerOpen = false;
   }

   /**
    * The superclass runs first, then drawerOpen is set to true.
    */
   @Override
   public void a(View drawerView) {
      super.a(drawerView);
      activity.drawerOpen = true;
   }
}
