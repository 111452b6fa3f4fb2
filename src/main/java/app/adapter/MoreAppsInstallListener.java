/*
 * Opens an app's link when its install button is tapped: the link string is parsed into a Uri and
 * sent as an ACTION_VIEW intent from the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenmeto.tiktokdownloader.model.AppsModel;

public final class MoreAppsInstallListener implements View.OnClickListener {
   public final MoreAppsAdapter adapter;
   public final AppsModel item;

   @Override
   public final void onClick(View view) {
      this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.getLink())));
   }

   public MoreAppsInstallListener(MoreAppsAdapter adapter, AppsModel appsModel) {
      this.adapter = adapter;
      this.item = appsModel;
   }
}
