// Stand-in for androidx.appcompat.app.AppCompatActivity under the name the code imports.
package base;

import androidx.appcompat.app.AppCompatActivity;

public class HostActivity extends AppCompatActivity {
}
