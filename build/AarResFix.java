import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/** Rewrites aapt2-only constructs in exploded AAR res/ dirs so that aapt v1 accepts them. Usage: java AarResFix.java target/aars */
public class AarResFix {
    public static void main(String[] a) throws Exception {
        List<Path> xml;
        try (Stream<Path> s = Files.walk(Paths.get(a[0]))) {
            xml = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
        Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        Map<String, String> macros = new HashMap<>();
        for (Path p : xml) {
            Matcher m = macroDef.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xml) {
            String s = Files.readString(p), o = s;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = s.replace("<id name=", "<item type=\"id\" name=");                                 // <id name="x"/> shorthand
                s = s.replaceAll("<attr format=\"[a-z|]*\" name=\"android:", "<attr name=\"android:"); // format= on android: attrs
                s = macroDef.matcher(s).replaceAll("");                                                // <macro> definitions
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fraction dimens
            } else {
                s = s.replace("=\"@id/", "=\"@+id/");                                                 // forward id references
            }
            s = macroRef.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
            if (!s.equals(o)) Files.writeString(p, s);
        }
        System.out.println("AarResFix: " + xml.size() + " files, " + macros.size() + " macros");
    }
}
