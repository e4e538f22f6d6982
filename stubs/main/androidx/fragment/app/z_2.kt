// Stand-in for FragmentActivity under the name the code imports.
package androidx.fragment.app

typealias z_2 = FragmentActivity
