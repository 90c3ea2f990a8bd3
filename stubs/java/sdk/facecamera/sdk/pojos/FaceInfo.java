/*
 * Stand-in for the face camera SDK's recognition result (see FaceSdk).
 */
package sdk.facecamera.sdk.pojos;

public class FaceInfo {

    private final String id;

    public FaceInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "FaceInfo{id='" + id + "'}";
    }
}
