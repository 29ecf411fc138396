// Stand-in for Navigation's androidx.navigation.NavController, which the registries here do not
// serve. It reads a navigation graph resource, shows a destination's fragment in its host and tells
// the listeners; it keeps no back stack.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class NavController
{
    public interface OnDestinationChangedListener
    {
        void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination,
                                  @Nullable Bundle arguments);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final Fragment host;
    private final List<NavDestination> destinations = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private NavDestination current;

    public NavController(Fragment host)
    {
        this.host = host;
    }

    /** Reads the graph's fragment destinations, then shows its start destination. */
    public void setGraph(int graphResId)
    {
        int start = 0;
        try (XmlResourceParser parser = host.getResources().getXml(graphResId))
        {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
            {
                if (event != XmlPullParser.START_TAG)
                {
                    continue;
                }
                if ("navigation".equals(parser.getName()))
                {
                    start = resourceValue(attrs, "startDestination");
                }
                else if ("fragment".equals(parser.getName()))
                {
                    destinations.add(new NavDestination(resourceValue(attrs, "id"),
                            attrs.getAttributeValue(ANDROID, "label"), attrs.getAttributeValue(ANDROID, "name")));
                }
            }
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        navigate(start);
    }

    /** The resource that the attribute of that name refers to, whatever its namespace. */
    public static int resourceValue(AttributeSet attrs, String name)
    {
        for (int i = 0; i < attrs.getAttributeCount(); i++)
        {
            if (name.equals(attrs.getAttributeName(i)))
            {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    /** Shows the destination's fragment in place of the last one. */
    public void navigate(int destinationId)
    {
        for (NavDestination destination : destinations)
        {
            if (destination.getId() == destinationId)
            {
                Fragment fragment = Fragment.instantiate(host.getContext(), destination.getClassName());
                host.getChildFragmentManager().beginTransaction().replace(host.getId(), fragment).commitNow();
                current = destination;
                for (OnDestinationChangedListener listener : new ArrayList<>(listeners))
                {
                    listener.onDestinationChanged(this, destination, null);
                }
                return;
            }
        }
        throw new IllegalArgumentException("No destination " + destinationId + " in the navigation graph");
    }

    /** A listener added once a destination is shown is told of it at once. */
    public void addOnDestinationChangedListener(@NonNull OnDestinationChangedListener listener)
    {
        listeners.add(listener);
        if (current != null)
        {
            listener.onDestinationChanged(this, current, null);
        }
    }
}
