/*
 * Keeps a persistent counter in a text file: readNIncFile returns the stored value and writes that
 * value plus one back to the same file.
 */
package nn.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class adIoUtil {
    public static int readNIncFile(String filePath) throws Exception {
        File         f = new File(filePath);
        int          rslt = 0;

        // A missing file counts as zero, so the first call returns 0 and creates the file holding
        // 1.
        if (f.exists()) {
            BufferedReader rdr = new BufferedReader(new FileReader(filePath));
            String         nV  = rdr.readLine();

            rdr.close();
            rdr = null;
            // A blank or non-numeric first line makes Integer.valueOf throw, and so does an empty
            // file, where readLine gives null; the file is then left as it was.
            rslt = Integer.valueOf(nV);
            // Only a stored Integer.MAX_VALUE passes this test, and resetting it to 0 keeps rslt +
            // 1 from overflowing on the write below.
            if (rslt > Integer.MAX_VALUE - 1)
                rslt = 0;
        }

        BufferedWriter bwr = new BufferedWriter(new FileWriter(filePath));

        bwr.write(String.valueOf(rslt + 1));
        bwr.close();
        bwr = null;

        return rslt;
    }
}
