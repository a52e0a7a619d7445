package ps.ethserverminer.app;

import androidx.activity.ComponentActivity;

/**
 * Base of every screen. ComponentActivity gives the ViewModelStore and Lifecycle that Box uses.
 */
public class BaseActivity extends ComponentActivity {
}
