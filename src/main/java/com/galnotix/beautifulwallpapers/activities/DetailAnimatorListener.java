package com.galnotix.beautifulwallpapers.activities;

/**
 * Every callback is empty.
 */
class DetailAnimatorListener implements com.b.a.a_2.a_3
{
	private final DetailActivity activity;

	DetailAnimatorListener(final DetailActivity parent)
	{
		activity = parent;
	}

	@Override
	public void a(com.b.a.a_2 animator)
	{
	}

	@Override
	public void b(com.b.a.a_2 animator)
	{
	}

	@Override
	public void c(com.b.a.a_2 animator)
	{
	}

	@Override
	public void d(com.b.a.a_2 animator)
	{
	}
}
