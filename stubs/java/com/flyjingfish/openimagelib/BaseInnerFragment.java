// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served by the registry). The fragment
// that shows one image or video page of the viewer.
package com.flyjingfish.openimagelib;

import androidx.fragment.app.Fragment;

public class BaseInnerFragment extends Fragment {
}
