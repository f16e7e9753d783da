/*
 * Satisfies the nine-old-androids AnimatorListener interface with four empty callbacks, so start,
 * end, cancel and repeat events pass with no effect on the detail activity it holds.
 */
package com.galnotix.beautifulwallpapers.activities;

class DetailAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener
{
	private final DetailActivity activity;

	DetailAnimatorListener(final DetailActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animator)
	{
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animator)
	{
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animator)
	{
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator)
	{
	}
}
