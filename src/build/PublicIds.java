/*
 * Reads an R.java source (args[0]) and a resource folder (args[1]), and writes values/public.xml
 * and values/ids.xml into that folder. defined() first collects a type/name key for each resource
 * found in the folder. main then scans each R class body for hex int constants and emits a public
 * entry, carrying the R.java id, for each constant whose resource the folder defines. Every id
 * constant is declared in ids.xml and pinned without that check, and style constants are matched
 * back to their dotted names.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: writes values/public.xml and values/ids.xml into a copy of res/, so that aapt gives every resource
 * that res/ defines the id that the committed R.java holds. Every R.id is declared (aapt 1 pins only declared ids).
 * Usage: java PublicIds.java R.java resDir
 */
public class PublicIds {

    public static void main(String[] args) throws IOException {
        String r = Files.readString(Path.of(args[0]));
        Path res = Path.of(args[1]);
        Set<String> defined = defined(res);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Copied while pub holds only the XML header, so both files start the same.
        StringBuilder ids = new StringBuilder(pub);
        // group(1), the class name, is used as the resource type; group(2) is the text up to the
        // first closing brace.
        Matcher type = Pattern.compile("class (\\w+) \\{([^}]*)\\}").matcher(r);
        while (type.find()) {
            // Only int constants with a hex value match, so int[] fields and decimal values are
            // skipped.
            Matcher field = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+);").matcher(type.group(2));
            while (field.find()) {
                String t = type.group(1), name = field.group(1);
                if (t.equals("id")) {
                    ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                } else if (t.equals("style")) {
                    // Style fields have underscores where the resource name has dots, so each
                    // defined style is compared with its dots replaced: style/Theme.App matches
                    // field Theme_App, and substring(6) yields Theme.App.
                    name = defined.stream().filter(n -> n.startsWith("style/") && n.replace('.', '_').equals("style/" + field.group(1)))
                            .findFirst().map(n -> n.substring(6)).orElse(null);
                    if (name == null) continue;
                } else if (!defined.contains(t + "/" + name)) {
                    continue;
                }
                pub.append("  <public type=\"").append(t).append("\" name=\"").append(name)
                        .append("\" id=\"").append(field.group(2)).append("\"/>\n");
            }
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), pub + "</resources>\n");
        Files.writeString(res.resolve("values/ids.xml"), ids + "</resources>\n");
    }

    /** type/name of each resource in res/: files by folder, values by tag. */
    static Set<String> defined(Path res) throws IOException {
        Set<String> names = new HashSet<>();
        Pattern value = Pattern.compile("<(string|color|dimen|style|string-array|integer-array|array|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Qualifiers are cut at the first hyphen, so drawable-hdpi counts as drawable and
                // values-zh as values.
                String folder = f.getParent().getFileName().toString().split("-")[0];
                if (!folder.equals("values")) {
                    String file = f.getFileName().toString();
                    // The name ends at the first dot, so icon.9.png gives drawable/icon.
                    names.add(folder + "/" + file.substring(0, file.indexOf('.')));
                    continue;
                }
                Matcher m = value.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) {
                    String tag = m.group(1);
                    if (tag.equals("item")) {
                        // An item without a type attribute, such as an entry inside a style, is
                        // skipped; an item with type="dimen" and name="gap" gives dimen/gap.
                        Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(2) + m.group(4));
                        if (!t.find()) continue;
                        tag = t.group(1);
                    }
                    // string-array, integer-array and array all give the key array/name.
                    names.add((tag.endsWith("array") ? "array" : tag) + "/" + m.group(3));
                }
            }
        }
        return names;
    }
}
