// Small replacement for the privacy policy notice library, whose build is not served: a(url) sets
// the policy address and a() shows a dialog naming it, with OK. It fetches nothing.
package com.a.a.a;

import android.app.AlertDialog;
import android.content.Context;

public class b {

	private final Context context;
	private String url;

	public b(Context context)
	{
		this.context = context;
	}

	public b a(String url)
	{
		this.url = url;
		return this;
	}

	public void a()
	{
		new AlertDialog.Builder(context)
			.setTitle("Privacy policy")
			.setMessage("This app's privacy policy: " + url)
			.setPositiveButton(android.R.string.ok, null)
			.show();
	}
}
