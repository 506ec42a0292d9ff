// Stands in for the Flutter engine's asset lookup.
package k5;

import java.io.File;

public class d_2 {
    public String b(String asset) {
        return "flutter_assets" + File.separator + asset;
    }
}
