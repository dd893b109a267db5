/*
 * Picks the fastest, most reliable endpoint from a list of "host:port" strings by opening TCP
 * connections to each. selectOptimalIp parses the list into IpInfo records, then starts
 * DetectTask, which spawns one thread per record. Each thread times one connect and, if it
 * succeeds, makes further connects to measure a loss percentage. The task waits on a latch, keeps
 * the reachable records, sorts them, and onPostExecute hands the best host to the listener.
 * ipInfoList and listener are instance state shared by selectOptimalIp, the task and its worker
 * threads.
 */
package com.welsalix.data.vas.utlis;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OptimalIpSelector {
    private static final String TAG = "OptimalIpSelector";
    /**
     * Per-probe timeout in the loss test; also sets the latch wait to 1000 × 3 × 2 = 6000 ms.
     */
    private static final int PING_TIMEOUT = 1000;
    /**
     * Timeout for the single timed connect that decides whether an entry is reachable at all.
     */
    private static final int CONNECT_TIMEOUT = 3000;
    /**
     * Number of loss probes, so lossRate can only be 0, 34, 67 or 100.
     */
    private static final int PING_COUNT = 3;

    /**
     * Cleared and refilled on each parse; worker threads write their results into these records.
     */
    private List<IpInfo> ipInfoList = new ArrayList<>();
    private OnOptimalIpSelectedListener listener;

    public interface OnOptimalIpSelectedListener {
        void onSelected(String bestIp);
        void onError(String error);
    }

    /**
     * A null or empty list reports the error at once, before any task starts. Otherwise the result
     * arrives later through the listener.
     */
    public void selectOptimalIp(List<String> ipList, OnOptimalIpSelectedListener listener) {
        if (ipList == null || ipList.isEmpty()) {
            listener.onError("IP列表为空");
            return;
        }

        this.listener = listener;
        parseIpList(ipList);
        new DetectTask().execute();
    }

    private void parseIpList(List<String> ipList) {
        ipInfoList.clear();
        for (String ipPort : ipList) {
            // Entries that do not split into exactly two parts are skipped without a log, for
            // example a bare host or an IPv6 literal with several colons.
            String[] parts = ipPort.split(":");
            if (parts.length != 2) continue;

            try {
                String ip = parts[0];
                // A non-numeric port is logged and skipped. The range is not checked here, so an
                // out-of-range port fails later inside the worker thread.
                int port = Integer.parseInt(parts[1]);
                ipInfoList.add(new IpInfo(ip, port));
            } catch (NumberFormatException e) {
                Log.e(TAG, "无效的端口格式：" + ipPort);
            }
        }
    }

    /**
     * Detection runs in doInBackground off the main thread; onPostExecute delivers the result on
     * the main thread.
     */
    public class DetectTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... voids) {
            // Reached when every entry failed parsing; the null becomes the "all unavailable"
            // error.
            if (ipInfoList.isEmpty()) return null;

            // One count per entry. Each thread counts down in finally, so a failing probe still
            // releases the wait.
            CountDownLatch latch = new CountDownLatch(ipInfoList.size());

            for (IpInfo info : ipInfoList) {
                new Thread(() -> {
                    try {
                        long connectTime = testConnect(info.ip, info.port);
                        // -1 marks a failed connect. Such entries keep their constructor defaults
                        // and are never loss-tested.
                        if (connectTime != -1) {
                            info.connectTime = connectTime;
                            info.isAvailable = true;
                            info.lossRate = testLossRate(info.ip, info.port);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "IP检测失败：" + info.ip, e);
                    } finally {
                        latch.countDown();
                    }
                }).start();
            }

            try {
                // Waits at most 6000 ms, while one thread can take up to 3000 + 3 × 1000 ms.
                // Entries still in progress are judged by whatever their fields hold when the wait
                // ends. An interrupt is logged and selection continues the same way.
                latch.await(PING_TIMEOUT * PING_COUNT * 2, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Log.e(TAG, "检测被中断", e);
            }

            List<IpInfo> availableIps = new ArrayList<>();
            for (IpInfo info : ipInfoList) {
                if (info.isAvailable) {
                    availableIps.add(info);
                }
            }

            if (availableIps.isEmpty()) {
                return null;
            }

            // The lower loss rate wins, and connect time breaks ties. For example, loss 0 at 80 ms
            // beats loss 34 at 10 ms, and loses to loss 0 at 40 ms.
            Collections.sort(availableIps, new Comparator<IpInfo>() {
                @Override
                public int compare(IpInfo o1, IpInfo o2) {
                    if (o1.lossRate != o2.lossRate) {
                        return Integer.compare(o1.lossRate, o2.lossRate);
                    }
                    return Long.compare(o1.connectTime, o2.connectTime);
                }
            });

            // Only the host is returned; the port of the winning entry is dropped.
            return availableIps.get(0).ip;
        }

        @Override
        public void onPostExecute(String bestIp) {
            // With no listener stored, the result is discarded.
            if (listener == null) return;

            if (bestIp != null) {
                listener.onSelected(bestIp);
            } else {
                listener.onError("所有IP均不可用");
            }
        }
    }

    /**
     * Returns the wall-clock milliseconds one connect took, or -1 on a timeout or other I/O
     * failure.
     */
    private long testConnect(String ip, int port) {
        long start = System.currentTimeMillis();
        Socket socket = null;
        
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
            return System.currentTimeMillis() - start;
        } catch (SocketTimeoutException e) {
            Log.w(TAG, "连接超时：" + ip + ":" + port);
            return -1;
        } catch (IOException e) {
            Log.w(TAG, "连接失败：" + ip + ":" + port, e);
            return -1;
        } finally {
            // Closes the socket on success and failure alike.
            if (socket != null && !socket.isClosed()) {
                try {
                    socket.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
    }

    /**
     * Each probe uses a new socket closed by try-with-resources. Any exception counts as a lost
     * probe.
     */
    private int testLossRate(String ip, int port) {
        int successCount = 0;
        for (int i = 0; i < PING_COUNT; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, port), PING_TIMEOUT);
                successCount++;
            } catch (Exception e) {
                // 忽略异常
            }
        }
        // Integer division, e.g. 2 successes gives 100 - 200/3 = 100 - 66 = 34.
        return 100 - (successCount * 100 / PING_COUNT);
    }

    /**
     * The defaults mark an entry as unreachable with the worst scores until a worker thread
     * overwrites them.
     */
    public static class IpInfo {
        String ip;
        int port;
        long connectTime;
        int lossRate;
        boolean isAvailable;

        public IpInfo(String ip, int port) {
            this.ip = ip;
            this.port = port;
            this.connectTime = Long.MAX_VALUE;
            this.lossRate = 100;
            this.isAvailable = false;
        }
    }
}
