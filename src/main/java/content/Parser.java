/*
 * Turns a JSON object, with the help of a ParseContext, into an ItemData.
 */
package content;

import org.json.JSONException;
import org.json.JSONObject;

import parse.ParseContext;

public interface Parser {
    ItemData parse(ParseContext context, JSONObject json) throws JSONException;
}
