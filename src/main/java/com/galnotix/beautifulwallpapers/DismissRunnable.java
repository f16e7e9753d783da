package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class DismissRunnable implements Runnable {
   final DismissDelayClickListener owner;

   DismissRunnable(DismissDelayClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      // Shows the first category of recyclerView, resets currentCategory to ALL, then dismisses
      // the dialog held by the owning listener.
      owner.activity.selectCategory(MainActivity.recyclerView, 0);
      MainActivity.currentCategory = WallpaperCategory.ALL;
      owner.dialog.dismiss();
   }
}
