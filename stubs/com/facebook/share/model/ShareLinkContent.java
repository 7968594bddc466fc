// Stand-in for the Facebook SDK's ShareLinkContent: the link's title, description and URL.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
	public String contentTitle, contentDescription;
	public Uri contentUrl;

	public static class Builder {
		private ShareLinkContent content = new ShareLinkContent();

		public Builder setContentTitle(String contentTitle) {
			content.contentTitle = contentTitle;
			return this;
		}

		public Builder setContentDescription(String contentDescription) {
			content.contentDescription = contentDescription;
			return this;
		}

		public Builder setContentUrl(Uri contentUrl) {
			content.contentUrl = contentUrl;
			return this;
		}

		/**
		 * Returns one shared instance, unlike the SDK, which builds a new one.
		 */
		public ShareLinkContent build() {
			return content;
		}
	}
}
