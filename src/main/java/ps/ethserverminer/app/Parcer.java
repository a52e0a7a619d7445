/*
 * Downloads a URL into a named file in the app's internal files directory, replacing any existing
 * file of that name. Returns true after a complete copy and false on any exception.
 */
package ps.ethserverminer.app;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Parcer {

    public boolean downloadFile(String u, Context context, String file_name){
        try {
            URL url = new URL(u);
            URLConnection conexion = url.openConnection();
            // Waits up to 10 seconds to connect and 5 seconds for each read.
            conexion.setReadTimeout(5 * 1000);
            conexion.setConnectTimeout(10 * 1000);

            // The connection is opened before the old file is deleted, so a failure to connect
            // leaves the previous file intact.
            InputStream input = new BufferedInputStream(conexion.getInputStream(), 5120);

            File dir = context.getFilesDir();
            File file = new File(dir, file_name);
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            OutputStream output = new FileOutputStream(file);

            int BUFFER_SIZE = 5 * 1024;
            byte[] fileData = new byte[BUFFER_SIZE];

            int byteRead = 0;

            // read returns -1 at end of stream, and only byteRead bytes are written because the
            // last chunk is usually shorter than the buffer.
            while((byteRead = input.read(fileData)) != -1){
                //write in file
                output.write(fileData, 0, byteRead);
            }
            output.flush();
            output.close();
            input.close();


        }catch (Exception e){
            e.printStackTrace();
            // A failure after the old file was deleted also returns false and leaves a partial or
            // empty file in its place.
            return false;
        }

        return true;
    }

}
