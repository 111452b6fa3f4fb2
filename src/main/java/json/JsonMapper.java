/*
 * Shares one Gson with default settings, so every caller writes and reads models as the same JSON.
 */
package json;

import com.google.gson.Gson;

/**
 * Holds the one Gson instance the app uses to write models to JSON and read them back.
 */
public final class JsonMapper {

    private static final Gson MAPPER = new Gson();

    public static Gson getMapper() {
        return MAPPER;
    }
}
