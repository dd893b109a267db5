/*
 * A hold-to-talk button for chat: pressing starts capturing microphone audio into a WAV file under
 * the app's external records folder. Releasing with the finger on or below the button top finishes
 * the recording, and releasing above it cancels it. While the button is held, a dialog shows a
 * cancel hint and a level icon. A background thread writes PCM bytes to the open stream, and a
 * second thread posts level indexes to a main-thread Handler. Stopping clears the volatile
 * isRecording flag, joins both threads, and then rewrites the 44-byte header with the real data
 * size.
 */
package com.welsalix.data.vas.widget.im;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.welsalix.data.vas.R;
import com.welsalix.data.vas.utlis.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

public class RecordButton extends AppCompatButton {
    private static final String TAG = "RecordButton";
    /**
     * Indexes 0 to 8 arrive as Message.what values from the level thread, so every level sent must
     * stay below this array's length.
     */
    private static final int[] VOLUME_RES = {
            R.drawable.ic_volume_0,R.drawable.ic_volume_1, R.drawable.ic_volume_2, R.drawable.ic_volume_3,
            R.drawable.ic_volume_4, R.drawable.ic_volume_5, R.drawable.ic_volume_6,
            R.drawable.ic_volume_7, R.drawable.ic_volume_8
    };
    //最长计时60s
    private static final int MAX_INTERVAL_TIME = 60000;
    //最短录音时间1s
    private static final int MIN_INTERVAL_TIME = 1000;

    // 录音参数
    private static final int SAMPLE_RATE = 44100; // 采样率
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 16位PCM

    private Dialog recordDialog;
    private ImageView mStateIV;
    private TextView mStateTV;
    private View dialogView;
    private AnimationDrawable volumeAnim;

    /**
     * One recorder is built in init and reused across presses; release nulls it, and
     * startRecording then builds it again.
     */
    private AudioRecord audioRecord;
    private int bufferSize;
    /**
     * Volatile because the main thread clears it while both worker threads poll it as their loop
     * condition.
     */
    private volatile boolean isRecording = false;
    private File wavFile;
    private FileOutputStream fos;

    private long startTime;
    private long recordDuration;
    /**
     * Y in the view's own coordinates, so a negative value means the finger is above the button's
     * top edge; the level thread reads it without locking.
     */
    private float touchY;
    private OnRecordListener recordListener;

    // 录音监听接口
    public interface OnRecordListener {
        void onRecordStart();
        /**
         * The duration is whole seconds from integer division, so 2500 ms arrives as 2.
         */
        void onRecordFinish(String filePath, long duration);
        void onRecordError(String error);
    }

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the recorder with double the platform minimum buffer; if construction throws,
     * audioRecord keeps its previous value, and startRecording checks the state before any use.
     */
    public void init() {
        setText("按住录音");
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        try {
            audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE,
                    CHANNEL_CONFIG,
                    AUDIO_FORMAT,
                    bufferSize * 2
            );
        } catch (Exception e) {
            LogUtil.e("初始化录音设备失败: " + e.getMessage());
            setText("录音初始化失败");
        }
    }

    private File getRecordDir() {
        File dir = new File(Environment.getExternalStorageDirectory() +
                "/Android/data/" + getContext().getPackageName() + "/records/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A pending -100 means the previous "too short" dialog is still on screen; it is closed first
     * with its listener detached, so its stopRecording cannot stop the capture that starts next.
     */
    private void initDialogAndStartRecord() {
        if (volumeHandler.hasMessages(-100)) {
            volumeHandler.removeMessages(-100);
            recordDialog.setOnDismissListener(null);
            recordDialog.dismiss();
        }
        startTime = System.currentTimeMillis();
        initRecordDialog();
        startRecording();
        recordDialog.show();
    }

    /**
     * A new dialog is built on every press, so mStateIV, mStateTV and volumeAnim always refer to
     * the current dialog.
     */
    private void initRecordDialog() {
        recordDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
        dialogView = View.inflate(getContext(), R.layout.dialog_record, null);
        mStateIV = dialogView.findViewById(R.id.rc_audio_state_image);
        mStateTV = dialogView.findViewById(R.id.rc_audio_state_text);
        mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.anim_mic));
        volumeAnim = (AnimationDrawable) mStateIV.getDrawable();
        volumeAnim.start();
        mStateTV.setText("手指上滑,取消发送");
        recordDialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        // Dismissing by any path, including the system dismissing the dialog, stops capture;
        // stopRecording ignores repeat calls once isRecording is false.
        recordDialog.setOnDismissListener(dialog -> {
            stopRecording();
        });
        recordDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    /**
     * It must run on the main thread for the Toast, which is why the recording thread posts it
     * through volumeHandler.
     */
    private void notifyError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        if (recordListener != null) {
            recordListener.onRecordError(message);
        }
    }

    /**
     * It opens the stream, writes a placeholder header with size 0, and only then starts the
     * recorder, so captured bytes land after offset 44.
     */
    private void startRecording() {
        String fileName = "record_" + System.currentTimeMillis() + ".wav";
        wavFile = new File(getRecordDir(), fileName);
        // If the recorder is missing or failed to initialize, init is run once more before giving up.
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            init();
            if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                notifyError("录音初始化失败");
                return;
            }
        }
        try {
            fos = new FileOutputStream(wavFile);
            writeWavFileHeader(fos, 0); // 先写文件头
            audioRecord.startRecording();
            isRecording = true;
            recordDuration = 0;
            if (recordListener != null) {
                recordListener.onRecordStart();
            }

            // 录音线程
            startRecordingThread();
            // 音量动画线程
            startVolumeThread();
        } catch (FileNotFoundException e) {
            LogUtil.e("创建录音文件失败: " + e.getMessage());
            notifyError("无法创建录音文件");
        } catch (IOException e) {
            LogUtil.e("写入文件头失败: " + e.getMessage());
            notifyError("录音初始化失败");
        }
    }

    private Thread recordingThread;
    private void startRecordingThread() {
        // The loop runs until isRecording is cleared, a write fails, or the 60 s limit passes; in
        // the last case finishRecord runs on the main thread.
        recordingThread = new Thread(() -> {
            // The buffer holds bufferSize bytes, half the recorder's internal buffer, so each read
            // can usually be served from data already captured.
            byte[] buffer = new byte[bufferSize];
            while (isRecording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    try {
                        fos.write(buffer, 0, read);
                    } catch (IOException e) {
                        LogUtil.e("写入音频数据失败: " + e.getMessage());
                        volumeHandler.post(() -> notifyError("录音失败: " + e.getMessage()));
                        break;
                    }
                }
                // 检查时长
                if (System.currentTimeMillis() - startTime > MAX_INTERVAL_TIME) {
                    volumeHandler.post(this::finishRecord);
                    break;
                }
            }
        });
        recordingThread.start();
    }

    private Thread volumeThread;
    /**
     * Created on the thread that constructs the view, normally the main thread, so UI updates and
     * posted errors run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler volumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A -100 message is the delayed close sent after a too-short recording.
            if (msg.what == -100) {
                stopRecording();
                recordDialog.dismiss();
                return;
            }
            // The isRecording check drops level messages still queued after capture stopped.
            if (msg.what != -1 && mStateIV != null && isRecording) {
                mStateIV.setImageResource(VOLUME_RES[msg.what]);
            }
        }
    };

    private void startVolumeThread() {
        volumeThread = new Thread(() -> {
            short[] audioBuffer = new short[bufferSize];
            Random random = new Random(); // 用于模拟不同音量等级
            int currentVolumeLevel = 0;

            // Example: a random draw of 20000 gives 20000 / 4000 = 5, capped at 8; averaged with a
            // previous level of 3, this gives (3 + 5) / 2 = 4, which is sent as the message code.
            while (isRecording && audioRecord != null) {
                // 手指上滑时不更新音量显示
                if (touchY >= 0) {
                    // 模拟音量变化
                    // 生成一个0到VOLUME_RES.length-1之间的随机音量等级
                    int newVolumeLevel = Math.min(random.nextInt(32767) / 4000, VOLUME_RES.length - 1);

                    // 平滑过渡 - 不要跳变太大
                    currentVolumeLevel = (currentVolumeLevel + newVolumeLevel) / 2;

                    // 发送音量等级到主线程更新UI
                    volumeHandler.sendEmptyMessage(currentVolumeLevel);
                }

                try {
                    Thread.sleep(200); // 每200ms更新一次音量显示
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        volumeThread.start();
    }

    /**
     * Runs on the main thread and blocks in join until both workers see the cleared flag; the
     * level thread may take up to its 200 ms sleep.
     */
    private void stopRecording() {
        if (isRecording) {
            isRecording = false;
            recordDuration = System.currentTimeMillis() - startTime;
            if (recordingThread != null) {
                try {
                    // The join comes before the header rewrite and close, so no write from the
                    // recording thread can follow them.
                    recordingThread.join();
                } catch (InterruptedException e) {
                    LogUtil.e("录音线程中断: " + e.getMessage());
                }
            }
            if (volumeThread != null) {
                try {
                    volumeThread.join();
                } catch (InterruptedException e) {
                    LogUtil.e("音量线程中断: " + e.getMessage());
                }
            }
            // The recorder is stopped but kept, so the next press can reuse it.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            try {
                if (fos != null) {
                    // 更新WAV文件头为实际数据大小
                    long fileSize = wavFile.length() - 44;
                    // The rewrite seeks back to offset 0; data size is the file length minus the
                    // 44 header bytes, e.g. one second of audio is 88200 bytes.
                    fos.getChannel().position(0);
                    writeWavFileHeader(fos, fileSize);
                    fos.close();
                }
            } catch (IOException e) {
                LogUtil.e("更新文件头失败: " + e.getMessage());
                notifyError("录音文件保存失败");
            }
        }

    }

    /**
     * It is called from touch release and from the recording thread's time limit, and measures
     * elapsed time itself rather than trusting recordDuration.
     */
    private void finishRecord() {
        long recordTime = System.currentTimeMillis() - startTime;
        // For a short take, the file is kept, no finish callback is made, and a warning is shown
        // for 500 ms before the -100 message closes the dialog.
        if (recordTime < MIN_INTERVAL_TIME) {
            LogUtil.d("录音时间太短: " + recordTime + "ms");
            stopRecording();
            mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_wraning));
            mStateTV.setText("录音时间太短");
            volumeAnim.stop();
            volumeHandler.sendEmptyMessageDelayed(-100, 500);
        } else {
            stopRecording();
            recordDialog.dismiss();
            if (recordListener != null && wavFile.exists()) {
                recordListener.onRecordFinish(wavFile.getAbsolutePath(), recordDuration / 1000);
            }
        }
    }

    /**
     * The file is deleted, and the listener is told through onRecordError, not through a separate
     * cancel callback.
     */
    private void cancelRecord() {
        stopRecording();
        recordDialog.dismiss();
        if (wavFile != null && wavFile.exists()) {
            wavFile.delete();
        }
        notifyError("已取消录音");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Every event refreshes the dialog, so sliding above the button swaps the hint and icon
        // before release decides between cancel and finish.
        touchY = event.getY();
        updateDialogState();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setText("松开发送");
                initDialogAndStartRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText("按住录音");
                // Past 60 s, neither branch runs, because the recording thread has already posted
                // finishRecord.
                if (touchY >= 0 && System.currentTimeMillis() - startTime <= MAX_INTERVAL_TIME) {
                    finishRecord();
                } else if (touchY < 0 && System.currentTimeMillis() - startTime <= MAX_INTERVAL_TIME) {
                    cancelRecord();
                }
                break;
        }
        return true;
    }

    /**
     * When the finger returns below the top edge, the mic animation restarts only while recording
     * and only if it is not already running.
     */
    private void updateDialogState() {
        if (mStateTV != null && mStateIV != null) {
            if (touchY < 0) {
                mStateTV.setText("松开手指,取消发送");
                mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_cancel));
                volumeAnim.stop();
            } else {
                mStateTV.setText("手指上滑,取消发送");
                if (isRecording && (volumeAnim == null || !volumeAnim.isRunning())) {
                    mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.anim_mic));
                    volumeAnim = (AnimationDrawable) mStateIV.getDrawable();
                    volumeAnim.start();
                }
            }
        }
    }

    /**
     * The mono 16-bit header gives a byte rate of 44100 × 2 = 88200 and a block size of 2; the
     * RIFF size is 36 + dataLength, which is the file length minus the 8-byte RIFF tag and size
     * field.
     */
    private void writeWavFileHeader(FileOutputStream fos, long dataLength) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44);
        header.order(ByteOrder.LITTLE_ENDIAN);

        header.put("RIFF".getBytes());
        header.putInt((int)(36 + dataLength)); // 文件总大小
        header.put("WAVE".getBytes());
        header.put("fmt ".getBytes());
        header.putInt(16); // fmt块大小
        header.putShort((short) 1); // PCM格式
        header.putShort((short) 1); // 单声道
        header.putInt(SAMPLE_RATE); // 采样率
        header.putInt(SAMPLE_RATE * 2); // 字节率
        header.putShort((short) 2); // 块对齐
        header.putShort((short) 16); // 位深度
        header.put("data".getBytes());
        header.putInt((int) dataLength);

        fos.write(header.array());
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.recordListener = listener;
    }

    /**
     * After this, the next startRecording builds a new recorder through init, and pending level or
     * close messages are dropped.
     */
    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (volumeHandler != null) {
            volumeHandler.removeCallbacksAndMessages(null);
        }
    }
}
