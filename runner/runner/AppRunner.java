/*
 * The start command's host (./run): the app under Robolectric with native graphics, from its
 * launcher activity, driven by one command a line on standard input. Each answer comes once the
 * app is idle (see AppHost):
 *   screen                     the front activity, every shown view (id, class, text or hint,
 *                              selected, checked), the dialogs, and the toasts since the last
 *   tap <id name or text>      type <id name> <text>      back      turn
 *   swipe <id name> up|down|left|right      shot <file.png>      quit
 * Not a test: surefire's names leave it out.
 */
package runner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * 360 x 640 dp at xhdpi (×2) gives a 720 x 1280 px screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    @Test
    public void run() throws Exception {
        // The backend can be set with -Dbackend.
        AppHost host = new AppHost(System.getProperty("backend", "http://127.0.0.1:8086"));
        System.out.println("ready: " + host.front().getClass().getName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // At most three words, so the text given to type keeps its spaces.
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "screen":
                        System.out.print(host.screen());
                        break;
                    case "tap":
                        // The key is the rest of the line and may hold spaces. A bare "tap" throws
                        // and is answered with an error.
                        host.tap(line.trim().substring(4).trim());
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        host.back();
                        break;
                    case "turn":
                        host.turn();
                        break;
                    case "swipe":
                        host.swipe(words[1], words[2]);
                        break;
                    case "shot":
                        host.shot(words[1]);
                        break;
                    case "quit":
                        return;
                    // A blank line gets no answer.
                    case "":
                        continue;
                    default:
                        System.out.println("error: unknown command " + words[0]);
                        continue;
                }
                System.out.println("ok");
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            // Flushed so the driver can read each answer at once.
            System.out.flush();
        }
    }
}
