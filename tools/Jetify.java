// Build step (run as `java tools/Jetify.java DIR`): points the class files under DIR from the old Android
// support library at AndroidX, as the Android build's Jetifier does for libraries that predate AndroidX
// (here ARouter 1.5.2, whose fragment, activity-options and annotation types are support-library ones).
// Only Utf8 constants that name these types are rewritten; everything else is copied byte for byte.
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

public class Jetify {
    private static final String[][] MAP = {
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            byte[] out = rewrite(in);
            if (out != null) Files.write(p, out);
        }
    }

    private static String map(String s) {
        for (String[] m : MAP) {
            s = s.replaceAll(java.util.regex.Pattern.quote(m[0]) + (m[0].endsWith("/") ? "" : "(?=[;$]|$)"), m[1]);
        }
        return s;
    }

    /** The class with its support-library names mapped, or null when it names none. */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 64);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    String s = new String(utf, StandardCharsets.ISO_8859_1);
                    if (s.contains("android/support/")) {
                        String mapped = map(s);
                        changed |= !mapped.equals(s);
                        utf = mapped.getBytes(StandardCharsets.ISO_8859_1);
                    }
                    out.writeShort(utf.length);
                    out.write(utf);
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("unknown constant tag " + tag);
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        return buf.toByteArray();
    }
}
