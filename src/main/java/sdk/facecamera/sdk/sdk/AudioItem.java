/*
 * Describes one audio entry for JNA: an int id at offset 0 followed by a 64-byte description, 68
 * bytes in all.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class AudioItem extends Structure {
    public int id;
    public byte desc[] = new byte[64];

    public AudioItem() {
        super();
    }

    /**
     * The description array must be exactly 64 bytes or IllegalArgumentException is thrown.
     */
    public AudioItem(int id, byte desc[]) {
        super();
        this.id = id;
        if ((desc.length != this.desc.length))
            throw new IllegalArgumentException("Wrong array size !");
        this.desc = desc;
    }

    protected List<String> getFieldOrder() {
        return Arrays.asList("id", "desc");
    }

    public static class ByValue extends AudioItem implements Structure.ByValue {

    }

    public static class ByReference extends AudioItem implements Structure.ByReference {

    }
}
