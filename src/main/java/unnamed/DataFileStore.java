/*
 * Reads and writes one text file, MangaData/data.txt, on external storage, for the activity passed
 * in. Every read or write first calls requestPermission. If the write permission is missing, the
 * call starts the system permission request and returns without touching the file. readData
 * returns the file's lines joined together, and writeData replaces the whole file. I/O errors are
 * printed and then swallowed, so callers only ever see a string or nothing happening.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class DataFileStore {
    private Activity activity;

    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public DataFileStore(Activity activity){
        this.activity = activity;
    }

    public String readData(){
        // Requests both storage permissions with request code 1 whenever the write permission is
        // not granted. Until they are granted nothing is read: the activity reads again from
        // onRequestPermissionsResult.
        if (!requestPermission(activity)) return "";
        String ret = "";
        try {
            // mkdir creates only this one directory level, under the external storage root. If it
            // fails, opening the file below throws, and the catch returns the empty string.
            File folder = new File(Environment.getExternalStorageDirectory() + "/MangaData");
            if (!folder.exists()) {
                folder.mkdir();
            }

            File file = new File(folder, "data.txt");

            // A missing file raises FileNotFoundException, which is an IOException. On the first
            // run, before anything is written, the method therefore returns "".
            FileInputStream fstream = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            // readLine strips line terminators, so the lines are joined with nothing between them.
            // A file holding "ab\ncd" comes back as "abcd".
            while ((strLine = br.readLine()) != null) {
                ret+=strLine;
            }

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /** Returns whether the storage permission is already granted; if not, it is requested. */
    public boolean requestPermission(Activity activity){
        // Only the write permission is checked, but both storage permissions are requested
        // together.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,PERMISSIONS,1);
            return false;
        }
        return true;
    }

    public void writeData(String data){
        // Without the permission the data is dropped without any error, so the caller has to write
        // again once the permission is granted.
        if (!requestPermission(activity)) return;
        try {
            File folder = new File(Environment.getExternalStorageDirectory() + "/MangaData");
            if (!folder.exists()) {
                folder.mkdir();
            }

            File file = new File(folder, "data.txt");
            // FileOutputStream without the append flag truncates the file, so every write replaces
            // the previous contents. getBytes uses the platform's default charset.
            FileOutputStream out = new FileOutputStream(file);
            out.write(data.getBytes());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
