// Stand-in for Navigation's androidx.navigation.ui.AppBarConfiguration, which the registries here
// do not serve: the top-level destinations, on which the action bar shows no Up arrow.
package androidx.navigation.ui;

import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration
{
    final Set<Integer> topLevelDestinations;

    private AppBarConfiguration(Set<Integer> topLevelDestinations)
    {
        this.topLevelDestinations = topLevelDestinations;
    }

    public static final class Builder
    {
        private final Set<Integer> topLevelDestinations = new HashSet<>();

        public Builder(int... topLevelDestinationIds)
        {
            for (int id : topLevelDestinationIds)
            {
                topLevelDestinations.add(id);
            }
        }

        public AppBarConfiguration build()
        {
            return new AppBarConfiguration(topLevelDestinations);
        }
    }
}
