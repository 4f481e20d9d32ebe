package com.rennoren.jct.responsebean;

import java.util.List;

/**
 * 上传文件返回: one entry per uploaded file, in the order sent, each with its server path.
 */
public class UploadListRsp {
    private List<FileBean> list;

    public List<FileBean> getList() {
        return list;
    }

    public void setList(List<FileBean> list) {
        this.list = list;
    }

    public static class FileBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
