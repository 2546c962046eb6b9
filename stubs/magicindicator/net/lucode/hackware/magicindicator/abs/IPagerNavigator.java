// Stand-in for MagicIndicator 1.x (net.lucode.hackware.magicindicator), which the registry does not serve.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; told of the pager's page changes. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
