package com.belvetix.wexera.wexera;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.Test;

import standin.Main;

class WexeraTest {
    static final Path CONFIG = Paths.get("plugins/Wexera/config.yml");
    final PrintStream stdout = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PipedOutputStream keyboard = new PipedOutputStream();
    final FutureTask<Object> server = new FutureTask<>(() -> {
        Main.main(new String[] {"classes"});
        return null;
    });

    // Starts the stand-in server with the plug-in and a new config.
    WexeraTest() throws Exception {
        // Removing the file makes the plug-in start from its bundled config.yml, not from one an
        // earlier test edited.
        Files.deleteIfExists(CONFIG);
        // Each line written to keyboard reaches the server loop as one console line.
        System.setIn(new PipedInputStream(keyboard));
        // Autoflush puts each printed line into out at once, so type() can poll for it.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // The server reads input until the pipe closes, so it runs off the test thread.
        new Thread(server).start();
    }

    /**
     * Sends the lines without waiting, so the returned text may not show their output yet. With no
     * lines it only reads the output.
     */
    String type(String... lines) throws Exception {
        for (String line : lines) {
            keyboard.write((line + "\n").getBytes(UTF_8));
        }
        return out.toString("UTF-8");
    }

    /**
     * Closing the pipe ends the console loop. get() waits for that and rethrows any server
     * failure.
     */
    String run(String... lines) throws Exception {
        type(lines);
        keyboard.close();
        server.get();
        System.setOut(stdout);
        return out.toString("UTF-8");
    }

    @Test
    void reloadReadsTheEditedFileAndWritesBackDeletedKeys() throws Exception {
        type("join alice", "grant alice Wexera.Admin", "chat alice bad");
        // Waits up to 500 × 10 ms = 5 s for the first chat line, so the file is replaced only
        // after the old settings were used.
        for (int i = 0; i < 500 && !type().contains("<alice>"); i++) {
            Thread.sleep(10);
        }
        // Keeps one setting besides the symbol. The assertion below expects the reload to write
        // deleted keys such as Bad-Words back.
        Files.write(CONFIG, "Censor-Symbol: '#'\nSecure:\n  UserSteal:\n    Kick-Or-Ban: false\n".getBytes(UTF_8));
        String out = run("cmd alice /wexera reload", "chat alice bad", "login alice");
        // *** before the reload and ### after it show that the edited Censor-Symbol is used.
        assertTrue(out.contains("<alice> ***\n[to alice] §aWexera reloaded.\n<alice> ###\n"), out);
        assertTrue(out.contains("alice login: KICK_BANNED Banned for"), out);
        assertTrue(new String(Files.readAllBytes(CONFIG), UTF_8).matches("(?s).*Censor-Symbol: '#'.*Bad-Words.*"));
    }

    @Test
    void wexeraCommandAnswersAdminsOnly() throws Exception {
        String out = run("join alice", "grant alice Wexera.Admin", "cmd alice /Wexera", "cmd alice /wexera PERMS",
                "join bob", "cmd bob /wexera", "wexera");
        assertTrue(out.contains("Server Port: §e25565") && out.contains("§fWexera.Badwordsbypass"), out);
        assertTrue(out.contains("[to bob] §cNo permission.\n[console] §cPlayers only."), out);
    }

    @Test
    void chatFiltersMaskWordsUnlessBypassed() throws Exception {
        String out = run("join bob", "chat bob BAD Shop", "grant bob Wexera.Badwordsbypass", "chat bob BAD Shop",
                "grant bob Wexera.Adverits.Bypass", "chat bob BAD Shop");
        assertTrue(out.endsWith("<bob> *** ****\n<bob> BAD ****\n<bob> BAD Shop\n"), out);
    }

    @Test
    void prefixedAndCrashCommandsAreCancelled() throws Exception {
        String out = run("join bob", "cmd bob /bukkit:help", "cmd bob /help a:b", "cmd bob //CALC 2", "cmd bob /help");
        assertTrue(out.endsWith("§cPlugin prefixes are blocked.\n[bob ran] help a:b\n"
                + "[to bob] §cThis command is blocked.\n[bob ran] help\n"), out);
    }

    @Test
    void joinIsLoggedAndLoginUnderAnOnlineNameIsRefused() throws Exception {
        // ALICE is refused while alice is online, because player lookup ignores case.
        String out = run("join alice", "login ALICE", "login bob");
        assertTrue(out.contains("[INFO] [Wexera] alice joined Stand-in Server"), out);
        assertTrue(out.contains("[WARNING] [Wexera] Banned player alice, Reason: User Steal"), out);
        assertTrue(out.contains("ALICE login: KICK_OTHER This name is online.\nbob login: ALLOWED"), out);
    }

    @Test
    void worldDownloadHandshakeRunsTheCommandUnlessBypassed() throws Exception {
        String out = run("join bob", "message bob OTHER|CHANNEL", "message bob WDL|INIT", "grant bob Wexera.WDL.Bypass",
                "message bob WDL|INIT");
        assertTrue(out.endsWith("joined Stand-in Server\n[CONSOLE ran] kick bob No world downloads\n"), out);
    }
}
