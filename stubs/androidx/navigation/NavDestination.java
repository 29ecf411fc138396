// Stand-in for Navigation's androidx.navigation.NavDestination, which the registries here do not
// serve: one fragment destination of the graph that NavController reads.
package androidx.navigation;

public class NavDestination
{
    private final int id;
    private final CharSequence label;
    private final String className;

    NavDestination(int id, CharSequence label, String className)
    {
        this.id = id;
        this.label = label;
        this.className = className;
    }

    public int getId()
    {
        return id;
    }

    public CharSequence getLabel()
    {
        return label;
    }

    String getClassName()
    {
        return className;
    }

    /** Every destination of this stand-in is a fragment. */
    public String getNavigatorName()
    {
        return "fragment";
    }
}
