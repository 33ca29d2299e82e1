/*
 * Static state shared by recognizers: the lazily created speech EventManager and a recognizer map.
 */
package app.speech;

import com.baidu.speech.EventManager;

import java.util.HashMap;
import java.util.Map;

public class RecognizerRegistry {
    public static EventManager eventManager;
    public static Map<String, BaseRecognizer> recognizers = new HashMap<>();
}
