package com.galnotix.beautifulwallpapers.activities;

/**
 * a() refits the preview image. b() does nothing.
 */
class DetailCallbackListener implements com.c.a.l
{
	private final DetailActivity activity;

	DetailCallbackListener(final DetailActivity parent)
	{
		activity = parent;
	}

	@Override
	public void a()
	{
		activity.fitPreviewImage();
	}

	@Override
	public void b()
	{
	}
}
