package com.galnotix.beautifulwallpapers;

import android.view.View;

/**
 * Only callback b reacts, handing the stored view to the activity. The other three do nothing.
 */
class FadeInAnimationListener implements com.b.a.a_2.a_3 {
   final MainActivity activity;
   final View view;

   FadeInAnimationListener(MainActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public void a(com.b.a.a_2 animation) {
   }

   @Override
   public void b(com.b.a.a_2 animation) {
      activity.onViewAnimationEnd(view);
   }

   @Override
   public void c(com.b.a.a_2 animation) {
   }

   @Override
   public void d(com.b.a.a_2 animation) {
   }
}
