/*
 * Receives multipart uploads, stores them through FileService, and writes back only the stored URL
 * as plain text. Each uploaded file goes through three checks in order: type, validity, then a
 * non-empty upload result. Every outcome writes into one shared result map, so a later file
 * overwrites the message and state of an earlier one.
 */
package com.lordanix.crm.biz.controller.file;

import com.lordanix.crm.biz.common.FileType;
import com.lordanix.crm.biz.service.file.FileService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("/file")
public class FileController  {
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private FileService fileService;
	
	/**
	 * Only fileTypeId 2 maps to an image; any other value, including null, leaves fileType null,
	 * so every file is skipped. The module argument is passed through to FileService.upload
	 * unchanged.
	 */
	@RequestMapping("/image/upload")
	public void uploadUserPic(final HttpServletRequest request, final HttpServletResponse response,Integer fileTypeId,String module){
		Map<String,Object> data=new HashMap<>();
        final MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        if (multipartRequest == null) {
            data.put("message","上传失败");
            data.put("state", "请求为空");
        }
    	Map<String, MultipartFile> map = multipartRequest.getFileMap();
    	for( Map.Entry<String,MultipartFile> entity : map.entrySet()){   
            final MultipartFile file = entity.getValue();
            FileType fileType=null;
            if(Integer.valueOf(2).equals(fileTypeId)){
            	fileType=FileType.image;
            }else{
                data.put("message","上传失败");
                data.put("state", "文件类型错误");
            }
            if (fileType==null || file == null || file.isEmpty()) {
                data.put("message","上传失败");
                data.put("state", "文件类型错误");
                continue;
            }
        	if(!fileService.isValid(fileType, file)){
                data.put("message","上传失败");
                data.put("state", "文件校验未通过");
                continue;
        	}
        	String url=fileService.upload(fileType, file, module);
            if(StringUtils.isEmpty(url)){
                data.put("message","上传失败");
                data.put("state", "返回路径为空");
                continue;
            }
        	data.put("message", "上传成功");
            data.put("state", "SUCCESS");
            // The url key is only ever added and never removed, so once one file succeeds its URL
            // stays in the map even if a later file fails.
            data.put("url", url);
    	}  
        try {
            response.setContentType("text/html;charset=utf-8");
            // The response body is the URL or an empty string; the message and state entries are
            // never sent.
            final String url = MapUtils.getString(data, "url");
            response.getWriter().write(url == null ? "" : url);
            logger.info("上传文件的路径为：{}",url);
        } catch (final IOException e) {
        	logger.error("文件上传出错：{}",e.getMessage());
        }
	}
}
