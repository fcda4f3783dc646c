/*
 * Static helpers that go through the MyApplication singleton. They look up a color by resource id,
 * read the raw quiz resource into one string, and start an in-app review request whose result is
 * stored in static fields on MyApplication.
 */
package com.tordanex.tamilrecipes.font;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class QuizUtils {

    public static final int getColor(int id) {
        return ContextCompat.getColor(MyApplication.getInstance(), id);
    }

    /**
     * Reads the raw resource as UTF-8 in 1024-character chunks into a StringWriter, and closes the
     * stream at end of data or after an error. An IOException is logged and the text read so far
     * is returned. Any other throwable is rethrown after closing.
     */
    public static final String loadQuizText() {
        Reader reader = null;
        InputStream inputStream = MyApplication.getInstance().getResources().openRawResource(R.raw.quiz_tk);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            while (true) {
                int n = reader.read(buffer);
                if (n != -1) {
                    writer.write(buffer, 0, n);
                } else {
                    try {
                        inputStream.close();
                        break;
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                        break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                inputStream.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
            throw th;
        }
        return writer.toString();
    }

    /**
     * The request runs asynchronously, so this method returns at once. MyApplication.reviewInfo is
     * set later, and only if the task succeeds, so callers cannot rely on it right after this
     * call.
     */
    public static void requestInAppReview(Activity activity) {
        MyApplication.reviewManager = ReviewManagerFactory.create(activity);
        MyApplication.reviewManager
                .requestReviewFlow()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        MyApplication.reviewInfo = task.getResult();
                    }
                });
    }
}
