package com.galnotix.beautifulwallpapers;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Keeps the activity's backPressExits flag in step with the two overridden callbacks.
 */
class DrawerToggleListener extends android.support.v7.app.ActionBarDrawerToggle {
   final MainActivity activity;

   DrawerToggleListener(MainActivity activity, Activity host, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
      super(host, drawerLayout, toolbar, openRes, closeRes);
      this.activity = activity;
   }

   /**
    * The superclass runs first, then backPressExits is set to false.
    */
   @Override
   public void onDrawerClosed(View drawerView) {
      super.onDrawerClosed(drawerView);
      activity.backPressExits = false;
   }

   /**
    * The superclass runs first, then backPressExits is set to true.
    */
   @Override
   public void onDrawerOpened(View drawerView) {
      super.onDrawerOpened(drawerView);
      activity.backPressExits = true;
   }
}
