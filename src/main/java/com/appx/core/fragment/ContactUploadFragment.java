package com.appx.core.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.appx.core.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.contacts.ContactUploadHandler;
import x6.Q_2;
import x6.c_2;

/** A screen whose items may upload the user's contacts (once, with the contacts permission). */
public class ContactUploadFragment extends CustomAppFragment implements ContactUploadHandler {

    @Override
    public void triggerContactUpload() {
        if (sharedPreferences.getBoolean("CONTACTS_UPLOADED", false)
                || context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        JsonArray contacts = new JsonArray();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                JsonObject contact = new JsonObject();
                contact.addProperty("name", cursor.getString(0));
                contact.addProperty("phone", cursor.getString(1));
                contacts.add(contact);
            }
        }
        AppUtils.getApi().uploadContacts(userSession.getUserId(), contacts.toString()).enqueue(new x6.f_2<JsonObject>() {
            @Override
            public void onResponse(c_2<JsonObject> call, Q_2<JsonObject> response) {
                if (response.a.c()) {
                    sharedPreferences.edit().putBoolean("CONTACTS_UPLOADED", true).apply();
                }
            }

            @Override
            public void onFailure(c_2<JsonObject> call, Throwable error) {
                D6.a_2.c();
            }
        });
    }
}
