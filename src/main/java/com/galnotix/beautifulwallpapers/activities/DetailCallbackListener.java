package com.galnotix.beautifulwallpapers.activities;

/**
 * onSuccess refits the preview image. onError does nothing.
 */
class DetailCallbackListener implements com.squareup.picasso.Callback
{
	private final DetailActivity activity;

	DetailCallbackListener(final DetailActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onSuccess()
	{
		activity.fitPreviewImage();
	}

	@Override
	public void onError()
	{
	}
}
