/*
 * Checks and uploads multipart image files using settings loaded once from config.properties on
 * the classpath into a static Properties shared by every instance. isValid tests the size against
 * image.maxSize in megabytes and the extension against the comma list in image.types. upload
 * copies the part to a temp file, sends it under a generated name to FileUploadUtil.uploadImage at
 * a URL picked by module, then deletes the temp file.
 */
package com.lordanix.crm.biz.service.file.impl;

import com.lordanix.crm.biz.common.FileType;
import com.lordanix.crm.biz.service.file.FileService;
import com.lordanix.crm.biz.util.FileUploadUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.servlet.ServletContext;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.context.ServletContextAware;
import org.springframework.web.multipart.MultipartFile;

@Service
public class FileServiceImpl implements FileService,ServletContextAware {

    private static final Logger logger = LoggerFactory.getLogger(FileServiceImpl.class);

    @Override
    public void setServletContext(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    private static Properties properties = new Properties();

    private ServletContext servletContext;


    static{
        // On a missing or unreadable file the error is logged and properties stays empty. isValid
        // then rejects every file, and upload URLs are null.
        try {
            properties.load(FileServiceImpl.class.getClassLoader().getResourceAsStream("config.properties"));
        } catch (FileNotFoundException e) {
            logger.error("加载配置文件失败：{}",e.getMessage());
        } catch (IOException | RuntimeException e) {
            logger.error("加载配置文件失败：{}",e.getMessage());
        }
    }

    @Override
    public boolean isValid(FileType fileType, MultipartFile multipartFile) {
        // Null arguments throw IllegalArgumentException and an empty part throws
        // IllegalStateException, rather than returning false.
        Assert.notNull(fileType);
        Assert.notNull(multipartFile);
        Assert.state(!multipartFile.isEmpty());

        Long maxSize = getImageMaxSize();
        // A limit of 0, from a missing or non-numeric image.maxSize, rejects all files. Otherwise
        // 2 means 2 * 1024 * 1024 = 2097152 bytes, so a 2097153-byte file fails.
        if (maxSize==0 || multipartFile.getSize() > maxSize * 1024L * 1024L) {
            return false;
        }

        String[] uploadExtensions = getImageExtensions();
        // With no image.types configured the file is rejected.
        if (ArrayUtils.isNotEmpty(uploadExtensions)) {
            return FilenameUtils.isExtension(multipartFile.getOriginalFilename(), uploadExtensions);
        }
        return false;
    }

    /**
     * 得到图片限定大小
     * @return Long
     */
    private Long getImageMaxSize(){
        String imageMaxSize = properties.getProperty("image.maxSize","0");//默认大小为0
        return NumberUtils.toLong(imageMaxSize);
    }

    /**
     * 得到服务器支持图片的类型
     * @return String[]
     */
    private String[] getImageExtensions(){
        String[] uploadExtensions = null;
        String imageType = properties.getProperty("image.types");
        if(StringUtils.isNotEmpty(imageType)){
            // Entries are used exactly as split, so "jpg,png" gives {"jpg","png"}. The method
            // returns null when the property is absent or empty.
            uploadExtensions = imageType.split(",");
        }
        return uploadExtensions;
    }

    /**
     * 获取上传地址
     * @param module 业务模块
     * @return
     */
    private String getUploadUrl(String module){
        // Any other module, null included, falls through to the merchant URL.
        if("contract".equals(module)){
            return properties.getProperty("contract.image.upload.url");
        }
        return properties.getProperty("merchant.image.upload.url");//默认为商户入网图
    }

    private String getUploadPath() {
        return "";
    }

    @Override
    public String upload(FileType fileType, MultipartFile multipartFile,String module) {
        Assert.notNull(fileType);
        Assert.notNull(multipartFile);
        Assert.state(!multipartFile.isEmpty());

        try {
            Map<String, Object> model = new HashMap<String, Object>();
            model.put("uuid", UUID.randomUUID().toString());
            String destPath =
                new StringBuilder(String.valueOf(new Date().getTime())).append(UUID.randomUUID()).append(".").append(FilenameUtils.getExtension(multipartFile.getOriginalFilename())).toString();
            File tempFile = new File(FileUtils.getTempDirectory(), UUID.randomUUID() + ".tmp");
            multipartFile.transferTo(tempFile);
            //上传文件
            try {
                destPath = upload(destPath, tempFile,module);
            } finally {
                FileUtils.deleteQuietly(tempFile);
            }
            return new StringBuilder(String.valueOf(getUploadPath())).append(destPath).toString();
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Returns whatever FileUploadUtil.uploadImage returns and wraps any exception in
     * RuntimeException.
     */
    private String upload(String path,File file,String module){
        try {
            String uploadUrl = getUploadUrl(module);
            //存储图片
            return FileUploadUtil.uploadImage(file,getFileNameByPath(path),uploadUrl);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据文件全路径获取文件名
     * @param path 文件全路径
     * @return String
     */
    private String getFileNameByPath(String path){
        // When there is no slash, lastIndexOf gives -1, so the whole path is returned.
        return path.substring(path.lastIndexOf("/") + 1);

    }

    @Override
    public String uploadLocal(FileType fileType, MultipartFile multipartFile) {
        return null;
    }

    @Override
    public String uploadSource(FileType fileType, MultipartFile multipartFile,String project) {
        return null;
    }

}
