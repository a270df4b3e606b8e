// Stand-in for the unserved library cn.finalteam.okhttpfinal (RequestParams): the parts of a multipart/form-data
// request, kept in an OkHttp multipart builder that the sender reads through builder().
package cn.finalteam.okhttpfinal;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public void addFormDataPart(String key, String value) {
        builder.addFormDataPart(key, value);
    }

    /** A file part under its own file name, sent as application/octet-stream. */
    public void addFormDataPart(String key, File file) {
        builder.addFormDataPart(key, file.getName(), RequestBody.create(OCTET_STREAM, file));
    }

    /** The parts added so far; build() it for the request body. */
    public MultipartBody.Builder builder() {
        return builder;
    }
}
