/*
 * Reads one Firestore document whose fields are keyed by the country names in the splash
 * activity's countryArray. Each field holds a list of code, name and point value, which is saved
 * as a CountryModel through CacheStore. Countries missing from the document are skipped, and a
 * malformed entry is logged before the loop moves on to the next country.
 */
package app.listeners;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zenmeto.tiktokdownloader.activity.SplashActivity;
import com.zenmeto.tiktokdownloader.model.CountryModel;

import app.database.CacheStore;

import java.util.ArrayList;

public final class CountryListListener implements EventListener<DocumentSnapshot> {
    public final SplashActivity activity;

    public CountryListListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        if (error == null && snapshot != null) {
            try {
                for (String country : this.activity.countryArray) {
                    try {
                        CountryModel model = new CountryModel();
                        // Expects index 0 to be a String code, index 1 a String name and index 2 a
                        // Long, since Firestore returns whole numbers as Long; intValue() narrows
                        // the Long. A shorter list or other types throw, and only this country is
                        // dropped.
                        ArrayList list = (ArrayList) snapshot.get(country);
                        if (list != null) {
                            model.setCountryCode((String) list.get(0));
                            model.setCountryName((String) list.get(1));
                            model.setPoint(((Long) list.get(2)).intValue());
                            CacheStore.getInstance().savePoint(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
