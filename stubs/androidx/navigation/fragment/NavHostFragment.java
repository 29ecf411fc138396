// Stand-in for Navigation's androidx.navigation.fragment.NavHostFragment, which the registries here
// do not serve. It reads its graph from the layout's app:navGraph and shows the destinations'
// fragments in its own view.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

public class NavHostFragment extends Fragment
{
    private int graphResId;
    private NavController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState)
    {
        super.onInflate(context, attrs, savedInstanceState);
        graphResId = NavController.resourceValue(attrs, "navGraph");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        navController = new NavController(this);
        navController.setGraph(graphResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The destinations' fragments go into this view, which carries the host's own id.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(getId());
        return frame;
    }

    public NavController getNavController()
    {
        return navController;
    }
}
