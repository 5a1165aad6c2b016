import com.daldarix.babies.and.kids.R;

/** Prints the id that app code gets for a resource: java -cp target/classes examples/ResourceId.java TYPE NAME */
public class ResourceId {
    public static void main(String[] args) throws Exception {
        Object value = Class.forName(R.class.getName() + "$" + args[0]).getField(args[1]).get(null);
        if (value instanceof int[]) {
            for (int id : (int[]) value) {
                System.out.printf("0x%08x%n", id);
            }
        } else if (args[0].equals("styleable")) {
            System.out.println(value);
        } else {
            System.out.printf("0x%08x%n", value);
        }
    }
}
