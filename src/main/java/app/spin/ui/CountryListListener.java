/*
 * Listens to a Firestore document whose fields are keyed by country code, each holding a list of
 * code, name and point value. Each listed code present in the snapshot becomes a CountryModel
 * saved to CacheStore, and then one LinkFetchTask starts.
 */
package app.spin.ui;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zenmeto.tiktokdownloader.model.CountryModel;

import app.database.CacheStore;
import app.util.MediaUtils.LinkFetchTask;

import java.util.ArrayList;

public final class CountryListListener implements EventListener<DocumentSnapshot> {
    public final String[] countryCodes;

    public CountryListListener(String[] countryCodes) {
        this.countryCodes = countryCodes;
    }

    @Override
    public final void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
        // Errors and null snapshots are ignored entirely, so nothing is cached and no fetch
        // starts.
        if (error == null && value != null) {
            try {
                for (String code : this.countryCodes) {
                    // The per-code try keeps one malformed or missing entry from skipping the
                    // rest.
                    try {
                        CountryModel countryModel = new CountryModel();
                        ArrayList list = (ArrayList) value.get(code);
                        if (list != null) {
                            countryModel.setCountryCode((String) list.get(0));
                            countryModel.setCountryName((String) list.get(1));
                            // Firestore returns whole numbers as Long, hence the cast before
                            // narrowing to int.
                            countryModel.setPoint(((Long) list.get(2)).intValue());
                            CacheStore.getInstance().savePoint(countryModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                new LinkFetchTask().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
