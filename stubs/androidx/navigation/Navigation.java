// Stand-in for Navigation's androidx.navigation.Navigation, which the registries here do not serve.
package androidx.navigation;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;

public final class Navigation
{
    private Navigation()
    {
    }

    /** The controller of the nav host fragment that the activity's layout holds under that id. */
    public static NavController findNavController(Activity activity, int viewId)
    {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(viewId);
        return host.getNavController();
    }
}
