/*
 * Shows the launch screen, whose play button starts GameActivity; this activity is not finished,
 * so Back returns to it.
 */
package animation.xyz.quizapp.Games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import animation.xyz.quizapp.R;

public class IFly extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iffly);
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IFly.this,GameActivity.class));
            }
        });


    }
}
